/*
 * Models a 32-bit data memory path in which an address is used unchanged as the physical address,
 * split into cache tags and a word offset, and served through an L1 cache, an L2 cache and the
 * backing memory M, each reached through its own singleton. getData and setData share one branch
 * structure, chosen by the low two bits of a 3-bit control value c. Lines are 256 bits wide, and
 * the 3-bit offset picks one of their eight 32-bit words. Reads refill caches on a miss, and
 * writes modify the line, store it back to M and fill the caches. The class itself is a lazily
 * created singleton.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;

public final class pmem extends Mmu<VA> {
  private static pmem instance = null;

  public static pmem get() {
    if (null == instance) {
      instance = new pmem();
    }

    return instance;
  }

  private pmem() {
    super(new VA());
  }

  @Override
  public int getAddressBitSize() {
    return 32;
  }

  @Override
  public int getDataBitSize() {
    return 32;
  }

  /**
   * Returns one 32-bit word. With c fixed at 3, an L1 hit reads from L1. An L1 miss with an L2 hit
   * reads from L2 and copies the line into L1. A miss in both reads the line from M and installs
   * it in L2 and then in L1.
   */
  @Override
  public BitVector getData(VA va) {
    BitVector data = BitVector.newEmpty(32);

    final BitVector c = BitVector.newEmpty(3);

    final L1.Entry l1Entry = new L1.Entry();
    final L2.Entry l2Entry = new L2.Entry();

    final PA pa = new PA();
    final BitVector cacheData = BitVector.newEmpty(256);

            // Bits 4..2 of the address select the word within the 256-bit line; for address
            // 0x12345678 those bits are 110, so the offset is word 6.
            final BitVector offset = BitVector.newEmpty(3);
            
            
            // c is set to 3 (binary 011), so c.field(1,0) is 11: the test against 2 passes, and
            // the else-if against 3 is taken, giving the L1-then-L2 path.
            c.assign(BitVector.valueOf(3,3));
            
            // The physical address equals the virtual address; no translation step sits between
            // them.
            pa.value.assign(va.value);
            
            // Records the physical address in the single-entry MMU_PA register on every read.
            MMU_PA.get().setData(pa).assign(pa.value);
            
            //extract offset from physical address
            offset.assign(pa.value.field(4,2));
            
            
                            
            // When the low bits of c are 2 (binary 10), both caches are skipped and the word is
            // read straight from M with no fill.
            if 
               ( !(c.field(1,0).equals(BitVector.valueOf(2,2))) )
            {
                      if       (   L1.get().isHit(pa) )
                            {
                             l1Entry.assign(L1.get().getData(pa));
                         
                             cacheData.assign(l1Entry.DATA);
                        
                           // readData receives the whole line and the word offset, and its result
                           // becomes the returned word.
                           data.assign(readData.call(cacheData, offset));
                                
                            }
                          else if ( (c.field(1,0).equals(BitVector.valueOf(3,2))) )
                            {
                                    // L2 is consulted only when the low bits of c are 3. For 0 or
                                    // 1, an L1 miss goes directly to M and fills L1 alone.
                                    if ( L2.get().isHit(pa) )
                                    {
                              
                                     l2Entry.assign(L2.get().getData(pa));
                                  
                                     cacheData.assign(l2Entry.DATA);
                                 
                                  data.assign(readData.call(cacheData, offset));
                                        
                                     // Refills L1 from the L2 line by marking the entry valid,
                                     // storing the L1 tag and copying the line, then writing the
                                     // entry into the slot that L1.setData(pa) selects.
                                     l1Entry.V.assign(BitVector.valueOf(1,1));
                                 
                                  // The L1 tag is bits 31..12, which is 20 bits; for 0x12345678 it
                                  // is 0x12345.
                                  l1Entry.TAG.assign(pa.value.field(31, 12));
                                  
                                     l1Entry.DATA.assign(cacheData);
                           
                                     L1.get().setData(pa).assign(l1Entry);
                             
                                     }
                                   else 
                                     {
                                 
                                        // Both caches missed, so the full 256-bit line comes from
                                        // M.
                                        cacheData.assign((M.get().getData(pa).asBitVector()));
                                
                                  data.assign(readData.call(cacheData, offset));
                               
                                  l2Entry.V.assign(BitVector.valueOf(1,1));
                               
                                  // The L2 tag is the narrower bits 31..17, which is 15 bits; for
                                  // 0x12345678 it is 0x91A.
                                  l2Entry.TAG.assign(pa.value.field(31, 17));
                              
                                  l2Entry.DATA.assign(cacheData);

                               // L2 is filled before L1, so after a miss in both caches each level
                               // holds the same line.
                               L2.get().setData(pa).assign(l2Entry);
                           
                                  l1Entry.V.assign(BitVector.valueOf(1,1));
                             
                                  l1Entry.TAG.assign(pa.value.field(31, 12));
                       
                                  l1Entry.DATA.assign(cacheData);
                           
                                  L1.get().setData(pa).assign(l1Entry);
                   
                                    } 
                           }
                                   else 
                                  {
                                
                                     // Taken when the low bits of c are 0 or 1 and L1 misses: the
                                     // line is read from M and placed in L1 only.
                                     cacheData.assign(M.get().getData(pa).asBitVector());
                             
                                  data.assign(readData.call(cacheData, offset));
                                   
                                  l1Entry.V.assign(BitVector.valueOf(1,1));
                             
                                  l1Entry.TAG.assign(pa.value.field(31, 12));
                             
                                  l1Entry.DATA.assign(cacheData);
                           
                                  L1.get().setData(pa).assign(l1Entry);
                           
                                   }
             
              }

                  else 
                    {
               
                         // Taken when the low bits of c are 2: the word comes from memory only.
                         cacheData.assign((M.get().getData(pa).asBitVector()));
                      
                      data.assign(readData.call(cacheData, offset));
                  
                     } 
            
          


    return data;
  }

  /**
   * Writes one 32-bit word at the address and returns null. It follows the same c-driven branches
   * as getData, and in every branch the modified line is also stored to M. Unlike getData, it does
   * not record the address in MMU_PA.
   */
  @Override
  public BitVector setData(VA va, BitVector data) {
    final BitVector c = BitVector.newEmpty(3);

    final L1.Entry l1Entry = new L1.Entry();
    final L2.Entry l2Entry = new L2.Entry();

    final PA pa = new PA();
    final BitVector cacheData = BitVector.newEmpty(256);

            final BitVector offset = BitVector.newEmpty(3);
            
            // Same fixed control value as in getData, so the L1-then-L2 path is taken here too.
            c.assign(BitVector.valueOf(3,3));
            
            pa.value.assign(va.value);
            
            //extract offset from physical address
            offset.assign(pa.value.field(4,2));
            
            
                            
            if 
               ( !(c.field(1,0).equals(BitVector.valueOf(2,2))) )
            {
                      if       (   L1.get().isHit(pa) )
                            {
                             l1Entry.assign(L1.get().getData(pa));
                         
                             // writeData is called with the L1 line, the offset and the new word;
                             // the entry then goes back to L1, and its line is written to M.
                             writeData.call(l1Entry.DATA, offset, data);
                           
                             L1.get().setData(pa).assign(l1Entry);
                             M.get().setData(pa).assign(l1Entry.DATA);
                            }
                          else if ( (c.field(1,0).equals(BitVector.valueOf(3,2))) )
                            {
                                    if ( L2.get().isHit(pa) )
                                    {
                                
                                     l2Entry.assign(L2.get().getData(pa));
                                 
                                     // On an L2 hit the write goes into the L2 line, which is
                                     // stored back to L2, copied into a fresh L1 entry and written
                                     // to M.
                                     writeData.call(l2Entry.DATA, offset, data);
                                 
                                  L2.get().setData(pa).assign(l2Entry);
                             
                                  l1Entry.V.assign(BitVector.valueOf(1,1));
                           
                                  l1Entry.TAG.assign(pa.value.field(31, 12));
                               
                                 l1Entry.DATA.assign(l2Entry.DATA);
                                   
                                 L1.get().setData(pa).assign(l1Entry);
                              
                                 M.get().setData(pa).assign(l1Entry.DATA);
                                  
                                    }
                                    else 
                                     {
                                 
                                        // Both caches missed. The line is fetched from M, the
                                        // write is applied, the line is written back to M, and
                                        // then it is installed in L2 and L1.
                                        cacheData.assign(M.get().getData(pa).asBitVector());
                                
                                  writeData.call(cacheData, offset, data);
                                 
                                  M.get().setData(pa).assign(cacheData);
                                 
                                  l2Entry.V.assign(BitVector.valueOf(1,1));
                               
                                  l2Entry.TAG.assign(pa.value.field(31, 17));
                               
                                  l2Entry.DATA.assign(cacheData);
                           
                                  L2.get().setData(pa).assign(l2Entry);
                             
                                  l1Entry.V.assign(BitVector.valueOf(1,1));
                             
                                  l1Entry.TAG.assign(pa.value.field(31, 12));
                             
                                  l1Entry.DATA.assign(cacheData);
                           
                                  L1.get().setData(pa).assign(l1Entry);
                   
                                    } 
                           }
                                   else 
                                  {
                                
                                     // Taken when the low bits of c are 0 or 1 and L1 misses: this
                                     // is a read-modify-write of the line in M, followed by a fill
                                     // of L1 only.
                                     cacheData.assign((M.get().getData(pa).asBitVector()));
                              
                                  writeData.call(cacheData, offset, data);
                                 
                                  M.get().setData(pa).assign(cacheData);
                               
                                  l1Entry.V.assign(BitVector.valueOf(1,1));
                               
                                  l1Entry.TAG.assign(pa.value.field(31, 12));
                          
                                  l1Entry.DATA.assign(cacheData);
                           
                                  L1.get().setData(pa).assign(l1Entry);
                 
                                  }
             
              }

                  else 
                    {
               
                         // Taken when the low bits of c are 2: the line in M gets a
                         // read-modify-write with no cache fill.
                         cacheData.assign(M.get().getData(pa).asBitVector());
                          
                       writeData.call(cacheData, offset, data);
                     
                      M.get().setData(pa).assign(cacheData);
                  
                     } 
          
    return null;
  }
}
