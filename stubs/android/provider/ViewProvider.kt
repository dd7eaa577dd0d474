// Stand-in for the provider a Glide registry entry holds.
package provider

interface ViewProvider
