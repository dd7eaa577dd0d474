// Stands in for the location library's request parameters (interval, distance, accuracy), not served by any registry.
package E3

import location.LocationParams

class LocationRequestParams : LocationParams()
