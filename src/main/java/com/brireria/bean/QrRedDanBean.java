package com.brireria.bean;

/**
 * 二维码红单列表：行与 RedDanBean 相同（QrRedDanBean.ListBean 即 RedDanBean.ListBean）
 */
public class QrRedDanBean extends RedDanBean {
}
