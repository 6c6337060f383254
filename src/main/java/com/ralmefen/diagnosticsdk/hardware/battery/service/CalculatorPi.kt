/*
 * Computes decimal digits of pi with a spigot loop to load the processor. A mixed-radix array is
 * multiplied by 10 and normalized from its end, and each pass yields one digit. Runs of nines are
 * held back until the next digit shows whether a carry reaches them.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.service

class CalculatorPi {

    //calculate 25000 digits of Pi to load the processor
    fun calculateNumberOfPi() {
        val expectedNumberOfDecimal = 25000

        val builderDecimal = StringBuilder(expectedNumberOfDecimal)

        var decimal: Int
        var carry = 0

        // 25000 * 10 / 3 = 83333 cells, each starting at 2.
        val arraySize = expectedNumberOfDecimal * 10 / 3
        val arrayInts = arrayOfNulls<Int>(arraySize)
        for (index in 0 until arraySize) {
            arrayInts[index] = 2
        }

        // The range is inclusive, so there are 25001 passes; one digit is appended per pass, so
        // before the append the builder length equals index.
        for (index in 0..expectedNumberOfDecimal) {
            decimal = 0
            var remainder = 0

            var scaleIndex: Int = (0 until arraySize).last

            while (scaleIndex >= (0 until arraySize).first) {

                arrayInts[scaleIndex] = arrayInts[scaleIndex]!! * 10
                decimal = arrayInts[scaleIndex]!! + remainder

                arrayInts[scaleIndex] = decimal % (scaleIndex * 2 + 1)

                remainder = decimal / (2 * scaleIndex + 1) * scaleIndex

                scaleIndex -= 1
            }

            arrayInts[0] = decimal % 10

            decimal /= 10

            // A 10 overflows the held digits: a builder ending "39" with carry 2 becomes "40",
            // then 0 is appended and becomes the only held digit.
            if (decimal == 10) {
                if (carry >= 1) {
                    var nineIndex = 1
                    while (nineIndex <= carry) {
                        val position = index - nineIndex
                        var result = builderDecimal.substring(
                            position,
                            position + 1
                        ).toInt()
                        if (result == 9) {
                            result = 0
                        } else {
                            result = result + 1
                        }
                        builderDecimal.deleteCharAt(position)
                        builderDecimal.insert(position, result)
                        nineIndex++
                    }
                }
                decimal = 0
                carry = 1
            } else if (decimal == 9) {
                carry++
            } else {
                carry = 1
            }

            builderDecimal.append(decimal)
        }

        //Write . char for clean value
        if (builderDecimal.length >= 2) {
            builderDecimal.insert(1, '.') //insert '.' after the first digit
        }
    }
}
