/*
 * Models a load of 1, 2 or 4 bytes from memory into register rd, chosen by byte_num, with an
 * optional write-back of the address to ra. action adds D to ra's value, or to zero when ra's
 * index is 0, to get the effective address. It splits that address into a doubleword address and a
 * byte offset inside that doubleword. It reads that doubleword, and the next one when the bytes
 * run past its end, then assembles the bytes into rd. All intermediate values pass through the
 * shared TempVars temporaries; init and decode do nothing.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class powerpc_load extends IsaPrimitive
{
  public final R rd;
  public final Immediate D;
  public final R ra;
  public final Immediate upd;
  public final Immediate byte_num;
  
  public powerpc_load(R rd, Immediate D, R ra, Immediate upd, Immediate byte_num)
  { 
    this.rd = rd;
    this.D = D;
    this.ra = ra;
    this.upd = upd;
    this.byte_num = byte_num;
    addArgument("rd", rd);
    addArgument("D", D);
    addArgument("ra", ra);
    addArgument("upd", upd);
    addArgument("byte_num", byte_num);
  }

  /**
   * D is declared as a word, upd as one bit and byte_num as a 3-bit unsigned value; no shortcut is
   * registered, so create only yields a bare powerpc_load.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "powerpc_load", powerpc_load.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.WORD);
      addArgument("ra", R.INFO);
      addArgument("upd", TypeDefs.BIT);
      addArgument("byte_num", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      Immediate upd = (Immediate) getArgument("upd", args);
      Immediate byte_num = (Immediate) getArgument("byte_num", args);
      return new powerpc_load(rd, D, ra, upd, byte_num);
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
 
      // Register index 0 selects a base of zero instead of the contents of register 0.
      if (ra.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
      {
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 0));
      }
      else
      {
        vars.temp.access().store(ra.access(pe, vars).load());
      }

      // temp1 keeps the full effective address, both for the split below and for the base-register
      // update at the end.
      vars.temp1.access().store(vars.temp.access().load().add(D.access().load()));
      // Shifting right by 3 gives the doubleword address: an effective address of 0x1005 reads
      // doubleword 0x200 with byte offset 5.
      vars.temp_address.access().store(Data.coerce(TypeDefs.POWERPC_ADDRESS, vars.temp1.access().load().shiftRight(Data.valueOf(TypeDefs.WORD, 3))));
      // Only bits 2..0 are written, so temp_lo_index holds the byte offset k, from 0 to 7, within
      // the doubleword.
      vars.temp_lo_index.access().bitField(2, 0).store(vars.temp1.access().bitField(2, 0).load());

      vars.temp64.access().store(pe.MEM.access(vars.temp_address.access().load()).load());

      // Byte k occupies bits 8k+7..8k of the doubleword, so with offset 5 an 8-bit load takes bits
      // 47..40 and zero-extends them. Bit bounds are computed as 6-bit unsigned values and must
      // stay at or below 63: 15+8k fits only for k up to 6 and 31+8k only for k up to 4. This is
      // why the 16-bit load handles k = 7 apart, and the 32-bit load handles k above 4 apart, each
      // reading the next doubleword.
      if (byte_num.access().load().equals(Data.valueOf(Type.CARD(3), 1)))      
      {
        // 8-bit load
        rd.access(pe, vars).store(Data.zeroExtend(TypeDefs.WORD, 
             vars.temp64.access().bitField(
               Data.valueOf(Type.CARD(6), 7).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))), 
               Data.valueOf(Type.CARD(6), 0).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())))).load()));
      }
      else if (byte_num.access().load().equals(Data.valueOf(Type.CARD(3), 2)))
      {
        // 16-bit load
        if (vars.temp_lo_index.access().load().equals(Data.valueOf(Type.CARD(3), 7)))
        {
          // unaligned (crossing double-word bound) memory access
          vars.temp64_0.access().store(pe.MEM.access(vars.temp_address.access().load().add(Data.valueOf(TypeDefs.POWERPC_ADDRESS, 1))).load());
          // With k = 7 the half-word joins the top byte of the current doubleword with the bottom
          // byte of the next one.
          rd.access(pe, vars).store(Data.zeroExtend(TypeDefs.WORD,
                         Location.concat(new Location[]
                      {
                          vars.temp64_0.access().bitField(7, 0),
                          vars.temp64.access().bitField(63, 56)
                      })
                          .load()));
        }
        else
        {
          // memory access within one double word
          rd.access(pe, vars).store(Data.zeroExtend(TypeDefs.WORD, Location.concat(new Location[]
                       {
                          vars.temp64.access().bitField(
                            Data.valueOf(Type.CARD(6), 15).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))),
                            Data.valueOf(Type.CARD(6), 8).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())))),
                          vars.temp64.access().bitField(
                            Data.valueOf(Type.CARD(6), 7).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))),
                            Data.valueOf(Type.CARD(6), 0).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))))
                       })
                          .load()));
        }
      }
      else if (byte_num.access().load().equals(Data.valueOf(Type.CARD(3), 4)))
      {
        // 32-bit load
        if (vars.temp_lo_index.access().load().compareTo(Data.valueOf(Type.CARD(3), 4)) > 0)
        {
          // unaligned (crossing double-word bound) memory access
          vars.temp64_0.access().store(pe.MEM.access(vars.temp_address.access().load().add(Data.valueOf(TypeDefs.POWERPC_ADDRESS, 1))).load());
          
          vars.temp2.access().store(Data.valueOf(TypeDefs.WORD, 0));
          // For k of 5, 6 or 7 only 8 - k bytes remain in the current doubleword; shifting right
          // by 8k moves them to the bottom, so k = 5 shifts by 40 and leaves bytes 5 to 7 in bits
          // 23..0.
          vars.temp2.access().store(Data.coerce(TypeDefs.WORD, vars.temp64.access().load().shiftRight(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()).multiply(Data.valueOf(Type.CARD(6), 8)))));


          vars.temp0.access().store(Data.valueOf(TypeDefs.WORD, 0));
          // Shifting the next doubleword left and then right by 32 + 8(8 - k) keeps only its low k
          // - 4 bytes, the ones still missing: k = 5 shifts by 56 and keeps one byte, k = 7 shifts
          // by 40 and keeps three.
          vars.temp0.access().store(Data.coerce(TypeDefs.WORD, vars.temp64_0.access().load().shiftLeft(Data.valueOf(Type.CARD(6), 32).add(Data.valueOf(Type.CARD(6), 8).subtract(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())).multiply(Data.valueOf(Type.CARD(6), 8))))
                                                .shiftRight(Data.valueOf(Type.CARD(6), 32).add(Data.valueOf(Type.CARD(6), 8).subtract(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())).multiply(Data.valueOf(Type.CARD(6), 8))))
                                               ));

          // A shift of 8(8 - k) puts the missing bytes above those already in temp2; for k = 5 the
          // byte from the next doubleword moves to bits 31..24.
          vars.temp2.access().store(vars.temp2.access().load()
                                    .or(vars.temp0.access().load().shiftLeft(Data.valueOf(Type.CARD(6), 8).subtract(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())).multiply(Data.valueOf(Type.CARD(6), 8)))));

          // temp2 now holds all four bytes, and its four byte fields are concatenated into rd.
          rd.access(pe, vars).store(Location.concat(new Location[]
                       {
                        vars.temp2.access().bitField( 31, 24),
                        vars.temp2.access().bitField( 23, 16),
                        vars.temp2.access().bitField( 15,  8),
                        vars.temp2.access().bitField(  7,  0)
                       })
                       );
        }
        else
        {
           // memory access within one double word
           rd.access(pe, vars).store(Location.concat(new Location[]
                       {
                          vars.temp64.access().bitField(
                            Data.valueOf(Type.CARD(6), 31).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))),
                            Data.valueOf(Type.CARD(6), 24).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())))),
                          vars.temp64.access().bitField(
                            Data.valueOf(Type.CARD(6), 23).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))),
                            Data.valueOf(Type.CARD(6), 16).add(Data.valueOf(Type.CARD(6), 8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())))),
                          vars.temp64.access().bitField(
                            Data.valueOf(Type.CARD(6), 15).add(Data.valueOf(Type.CARD(6),  8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))),
                            Data.valueOf(Type.CARD(6),  8).add(Data.valueOf(Type.CARD(6),  8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load())))),
                          vars.temp64.access().bitField(
                            Data.valueOf(Type.CARD(6),  7).add(Data.valueOf(Type.CARD(6),  8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))),
                            Data.valueOf(Type.CARD(6),  0).add(Data.valueOf(Type.CARD(6),  8).multiply(Data.zeroExtend(Type.CARD(6), vars.temp_lo_index.access().load()))))
                       })
                       );
        }
      }
      else
      {
        // Any other size only records a trace message and leaves rd unchanged; the update step
        // below still runs.
        Execution.trace("powerpc_load: wrong type of 'byte_num'", new Object[]{});
      }

      // The effective address in temp1 is written back to ra only when upd is 1 and ra is not
      // register 0; in the example above ra becomes 0x1005.
      if (upd.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && !ra.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
      {
        ra.access(pe, vars).store(vars.temp1.access().load());
      }
  }

}
