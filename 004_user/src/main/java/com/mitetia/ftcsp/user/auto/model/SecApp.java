/*
 * Lombok bean for t_sec_app rows; the Long id is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecApp {
    private Long id;
    private String appId;
    private String appName;
}
