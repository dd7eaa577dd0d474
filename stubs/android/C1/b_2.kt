// Stand-in for the shrunk library object TypedHolder's no-argument constructor creates.
package C1

class b_2
