package com.mitetia.ftcsp.common.core.rest;

import javax.servlet.http.HttpServletRequest;

import lombok.Data;

/**
 * What the web layer knows of the current request; requestTime is in epoch milliseconds.
 */
@Data
public class FtcspRequestAttributes {
    private HttpServletRequest request;
    private String appId;
    private String remoteIp;
    private String userId;
    private long requestTime;
}
