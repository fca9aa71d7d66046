// Stand-in: a Compose text type under a minified name that the marquee text only names (as an unused parameter).
package a3

class n_2
