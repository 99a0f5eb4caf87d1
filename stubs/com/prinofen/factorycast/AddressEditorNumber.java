// Stand-in for the host's design-time property editor of a numeric PLC address
// (com.prinofen.factorycast).
package com.prinofen.factorycast;

public class AddressEditorNumber extends AddressEditor {
}
