package hczx.hospital.hcmt.app.base.annotations;

import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public presenter method that BasePresenterClass calls with the result of the presenter's
 * own call of the given API.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnApiSuccess {
    DataNotifyEvent.ApiEventType value();
}
