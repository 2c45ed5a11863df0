/*
 * Lombok bean naming the user and app whose bindings are queried.
 */
package com.mitetia.open.user.vo.box.request;

import lombok.Data;

@Data
public class BoxQueryAllBoundRequest {
    private Long userId;
    private Long appId;
}
