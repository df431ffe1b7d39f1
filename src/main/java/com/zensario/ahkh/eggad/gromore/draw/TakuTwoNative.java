package com.zensario.ahkh.eggad.gromore.draw;

/**
 * 盒子列表中的 Taku 信息流
 */
public class TakuTwoNative extends TakuNative {
}
