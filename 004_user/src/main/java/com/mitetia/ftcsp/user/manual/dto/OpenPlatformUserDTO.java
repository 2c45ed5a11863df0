/*
 * Adds no members to OpenPlatformUser, so it carries exactly the same fields.
 */
package com.mitetia.ftcsp.user.manual.dto;

import com.mitetia.ftcsp.user.auto.model.OpenPlatformUser;

public class OpenPlatformUserDTO extends OpenPlatformUser {
}
