package home

/** An activity that hosts the home feed. */
interface HomeListener
