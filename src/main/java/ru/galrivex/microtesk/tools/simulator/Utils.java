/*
 * Logging helpers that dump memory words and register contents of a processing element at debug
 * level.
 */
package ru.galrivex.microtesk.tools.simulator;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.MemoryDevice;

public class Utils {

  public Utils() {}

  /**
   * Treats memory as 64-bit words: the byte address is divided by 8 to get a word index, then size
   * consecutive words are loaded. Each is logged with its byte address rebuilt by shifting back;
   * for example, start 0x1013 gives index 0x202, logged as 0x1010, then 0x1018.
   */
  public void printMemory(MemoryDevice mem, long startDataAddress, int size) {
    long shift = 3;

    // Based on byte address. 64-bits
    startDataAddress >>= shift; 

    for (int j = 0; j < size; j++) {
      Logger.debug(
          "Memory (%s[0x%s]): 0x%s", 
          "",
          BitVector.valueOf((startDataAddress + j) << shift, 64).toHexString(),
          mem.load(BitVector.valueOf((startDataAddress + j), 64)).toHexString());
    }
  }

  public void printRegister(String registerName, int number, ProcessingElement pe) {
    MemoryDevice registers = pe.getMemoryDevice(registerName);
    int size = registers.getAddressBitSize();
    
    // Register indices run from 0 to 2^addressBitSize - 1, for example 0 to 31 for a 5-bit
    // address; a number outside that range is skipped without logging.
    if(number < (1 << size)) {
      Logger.debug(
        "%s[%s]: 0x%s \n", 
        registerName, 
        number, 
        registers.load(BitVector.valueOf(number, 64)).toHexString());
    }

  }

  public void printRegisters(String registerName, ProcessingElement pe) {
    MemoryDevice registers = pe.getMemoryDevice(registerName);
    int size = registers.getAddressBitSize();

    for(int i = 0; i < (1 << size); i++) {
      Logger.debug(
        "%s[%s]: 0x%s \n", 
        registerName, 
        i, 
        registers.load(BitVector.valueOf(i, 64)).toHexString());
    }
  }


}
