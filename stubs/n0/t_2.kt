// Stand-in: Compose foundation's BorderStroke under a minified name (Compose is not served here).
package n0

data class t_2(val width: j3.f_2, val brush: z1.g1_2)
