/*
 * Builds a partly filled history record from the request attributes held for the current thread:
 * app id, remote ip, request URL, operator user id and formatted request time. It needs request
 * attributes to be set for the thread when called. Table, data and operation fields stay unset for
 * the caller to fill.
 */
package com.mitetia.ftcsp.user.history.Service;

import com.mitetia.ftcsp.common.core.rest.FtcspRequestAttributes;
import com.mitetia.ftcsp.common.core.rest.FtcspRequestContextHolder;
import com.mitetia.ftcsp.common.core.util.date.DateStyle;
import com.mitetia.ftcsp.common.core.util.date.DateUtil;
import com.mitetia.ftcsp.user.history.bean.UserHistoryData;

import java.util.Date;

/**
 * 历史记录表数据生成服务
 *
 * @PackageName user
 *
 */
public class HistoryService {
    /**
     * 获取带有请求属性的历史记录对象
     */
    public static UserHistoryData getHistoryThreadDate() {
        UserHistoryData history = new UserHistoryData();
        //获取请求属性
        FtcspRequestAttributes requestAttributes = FtcspRequestContextHolder.getRequestAttributes();
        //获取服务请求所需要的属性值
        String appId = requestAttributes.getAppId();                //应用id
        String ip = requestAttributes.getRemoteIp();                //服务器请求ip
        StringBuffer requestURL = requestAttributes.getRequest().getRequestURL();   //服务器请求的url
        // A missing user id is stored as an empty string further down, so the record never carries
        // null here.
        String userId = requestAttributes.getUserId();              //操作的用户id
        // The request time is read as epoch milliseconds by the Date constructor.
        Date requestTime = new Date(requestAttributes.getRequestTime());    //请求时间
        String dateStr = DateUtil.DateToString(requestTime, DateStyle.YYYY_MM_DD_HH_MM_SS); //请求时间
        //添加到用户历史对象中
        history.setChannelAppId(appId)  //调用的应用id
                .setIp(ip)  //服务器请求ip
                .setApiUrl(requestURL.toString())    //服务器请求url
                .setOperationUserId(userId ==null?"":userId)   //用户id
                .setOperationDate(dateStr); //请求时间
        // Each call returns a fresh object, so callers can modify it freely.
        return history;
    }
}
