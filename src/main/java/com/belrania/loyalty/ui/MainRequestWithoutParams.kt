/*
 * Class with no fields, so Gson serializes an instance as an empty object.
 */
package com.belrania.loyalty.ui

class MainRequestWithoutParams (
) {

}
