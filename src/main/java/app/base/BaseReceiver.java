/*
 * Abstract base combining Component and InstanceContract, declaring no members itself.
 */
package app.base;

import spec.Component;

import app.room.multiinstance.InstanceContract;

public abstract class BaseReceiver implements Component, InstanceContract {

}
