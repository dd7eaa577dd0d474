// Stand-in for the shrunk part type TypedHolder's factory copy passes on.
package j1

interface d_2
