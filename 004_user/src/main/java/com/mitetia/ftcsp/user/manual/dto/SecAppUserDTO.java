/*
 * Adds no members to SecAppUser and serves as the parameter type of queryByDTO.
 */
package com.mitetia.ftcsp.user.manual.dto;

import com.mitetia.ftcsp.user.auto.model.SecAppUser;

public class SecAppUserDTO extends SecAppUser {
}
