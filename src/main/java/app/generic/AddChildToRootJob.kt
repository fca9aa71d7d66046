package app.generic

import sharechat.library.cvo.generic.GenericComponent

// Appends the component to the current root in place, then publishes the root in a new state.
fun GenericHandler.addChildToRoot(component: GenericComponent) =
    qw1.c_2.a(this, true) {
        // The copy gets the same root instance, so earlier states also see the child.
        val root = a().rootComponent
        root.dataSnaphot.add(component)
        qw1.c_2.c(this) {
            state.copy(
                rootComponent = root
            )
        }
    }
