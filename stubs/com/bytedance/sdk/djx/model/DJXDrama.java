/*
 * Stand-in for the drama SDK's (DJX) drama: one entry of the catalogue.
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {

    public long id;
    public String title;
    public String type;
    public int total;
    public int index;
    public int hot;
    public String coverImage;
    public String desc;
}
