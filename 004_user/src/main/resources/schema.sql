CREATE TABLE IF NOT EXISTS t_sec_app (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id VARCHAR(255),
    app_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_sec_app_org (
    app_org_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id BIGINT,
    org_id BIGINT
);

CREATE TABLE IF NOT EXISTS t_sec_app_org_user (
    sec_app_org_user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id BIGINT,
    org_id BIGINT,
    user_id BIGINT,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY (app_id, org_id, user_id)
);

CREATE TABLE IF NOT EXISTS t_sec_app_user (
    app_user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id BIGINT,
    user_id BIGINT
);

CREATE TABLE IF NOT EXISTS t_sec_bind_wechat (
    bind_wechat_id VARCHAR(64) PRIMARY KEY,
    user_id VARCHAR(255),
    appid VARCHAR(255),
    open_id VARCHAR(255),
    head_img_url VARCHAR(255),
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS t_sec_inner_account (
    inner_account_id VARCHAR(64) PRIMARY KEY,
    user_id VARCHAR(255),
    uid BIGINT,
    account_id VARCHAR(255),
    login_type VARCHAR(255),
    login_name VARCHAR(255),
    phone VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_sec_member (
    member_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    member_level_id BIGINT,
    order_no VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_sec_member_level (
    member_level_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    level_code VARCHAR(255),
    level_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_sec_member_org (
    member_org_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    member_id BIGINT,
    org_id BIGINT
);

CREATE TABLE IF NOT EXISTS t_sec_member_system (
    member_sys_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    member_id BIGINT,
    system_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_sec_member_user (
    member_user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    member_id BIGINT,
    user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_sec_org (
    org_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_name VARCHAR(255),
    org_type VARCHAR(255),
    taxpayer_id VARCHAR(255),
    credit_code VARCHAR(255),
    ca_code VARCHAR(255),
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS t_sec_org_real_name (
    organization_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    org_id BIGINT,
    app_id BIGINT,
    ca_code VARCHAR(255),
    is_valid CHAR(1)
);

CREATE TABLE IF NOT EXISTS t_sec_org_relation (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    main_org_id BIGINT,
    sub_org_id BIGINT
);

CREATE TABLE IF NOT EXISTS t_sec_org_tax (
    org_tax_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    taxpayer_no VARCHAR(255),
    tax_name VARCHAR(255),
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS t_sec_real_name (
    user_real_name_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    app_id BIGINT,
    realname_user_id VARCHAR(255),
    real_name VARCHAR(255),
    is_valid CHAR(1)
);

CREATE TABLE IF NOT EXISTS t_sec_user (
    user_id VARCHAR(64) PRIMARY KEY,
    uid BIGINT,
    login_name VARCHAR(255),
    user_name VARCHAR(255),
    mobile_phone VARCHAR(255),
    encode VARCHAR(255),
    head_image_url VARCHAR(255),
    is_valid CHAR(1),
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS t_unified_login_binding (
    unifun_login_bd_id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(255),
    open_id VARCHAR(255),
    user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_open_platform_user (
    open_plat_user_id VARCHAR(64) PRIMARY KEY,
    union_id VARCHAR(255),
    user_id VARCHAR(255),
    head_img_url VARCHAR(255)
);
