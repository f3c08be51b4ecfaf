package com.drabefen.fastmeetingcloud.EventDto;

/**
 * EventBus event of the meeting module: a type code (e.g. 213 quit the meeting) with an optional
 * int or string value.
 */
public class BaseDto {
    private int type;
    private int intValue;
    private String stringValue;

    public BaseDto(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
