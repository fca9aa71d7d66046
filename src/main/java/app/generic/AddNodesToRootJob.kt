package app.generic

import sharechat.library.cvo.generic.GenericComponent

// Merges the component's action data and children into the current root, then publishes it.
fun GenericHandler.addNodesToRoot(
    component: GenericComponent
) =
    qw1.c_2.a(this, true) {
        val root = a().rootComponent
        // Action data is replaced, not merged; children are appended with no duplicate check.
        root.actionData = component.actionData
        root.dataSnaphot.addAll(component.dataSnaphot)
        qw1.c_2.c(this) {
            state.copy(
                rootComponent = root
            )
        }
    }
