package com.brireria.utils;

/**
 * 本地保存工具（车辆登记页持有，未调用任何方法）
 */
public class SharedPreUtil {
}
