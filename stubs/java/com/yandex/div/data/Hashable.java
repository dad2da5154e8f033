// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the hashable data type called by com/yandex/div/data/aI87N.
package com.yandex.div.data;

public interface Hashable {
    int hash();
}
