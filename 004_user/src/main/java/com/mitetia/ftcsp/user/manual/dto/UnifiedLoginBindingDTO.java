/*
 * Adds no members to UnifiedLoginBinding and carries the appId and openId for a lookup.
 */
package com.mitetia.ftcsp.user.manual.dto;

import com.mitetia.ftcsp.user.auto.model.UnifiedLoginBinding;

public class UnifiedLoginBindingDTO extends UnifiedLoginBinding {
}
