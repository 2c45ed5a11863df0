/*
 * Adds no members to SecUser and serves as a mapper parameter and result type.
 */
package com.mitetia.ftcsp.user.manual.dto;

import com.mitetia.ftcsp.user.auto.model.SecUser;

public class SecUserDTO extends SecUser {
}
