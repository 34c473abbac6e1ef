// Stands in for com.tencent.tauth.UiError (QQ SDK): the error of a failed QQ request.
package com.tencent.tauth;

/**
 * Empty, unlike the SDK's, which carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
