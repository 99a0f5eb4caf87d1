// Stand-in for the host's error display service (com.prinofen.gde).
package com.prinofen.gde;

public interface BeanErrorHandler {
    void reportReadError(String source, String message);
}
