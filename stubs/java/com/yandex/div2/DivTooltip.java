// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the tooltip model named by com/yandex/div/core/K2wgrjI_2.
package com.yandex.div2;

public class DivTooltip {
}
