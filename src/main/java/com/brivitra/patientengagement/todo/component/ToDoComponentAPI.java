package com.brivitra.patientengagement.todo.component;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The to-do component, registered under ComponentAPIKey.ToDo when the library starts.
 * Nothing asks it for anything yet.
 */
public class ToDoComponentAPI implements ComponentApiBase {
}
