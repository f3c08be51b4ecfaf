package com.drabefen.fastmeetingcloud.domain;

/**
 * The meeting product bought by the account, kept in GlobalData.
 */
public class ProductInfo {
}
