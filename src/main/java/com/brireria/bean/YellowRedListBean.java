package com.brireria.bean;

import java.io.Serializable;

/**
 * Declares no fields, so it serializes with no state and every instance is interchangeable.
 */
public class YellowRedListBean implements Serializable {
}
