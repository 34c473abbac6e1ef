package com.calvotra.agent.bean;

/**
 * Reply of the Alipay login, in the WeChat login's shape. param.msg "没有绑定支付宝" means no
 * account is bound yet and openid goes to the binding screen; otherwise token is the session token.
 */
public class LoginZFBBean extends LoginWxBean {
}
