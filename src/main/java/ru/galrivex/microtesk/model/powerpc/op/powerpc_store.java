/*
 * Models a store of 1, 2 or 4 bytes from register rs into a memory array addressed by 64-bit
 * doublewords. The effective address is ra, or zero when ra's index is 0, plus D. Its upper bits
 * pick a doubleword of pe.MEM and its low three bits pick the starting byte lane. Each store is a
 * read-modify-write: the doubleword is loaded into a temporary, the chosen byte lanes are
 * overwritten from rs, and it is written back. When the data crosses a doubleword boundary, the
 * next doubleword is handled the same way. Info builds instances from named arguments, and upd can
 * write the effective address back into ra.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class powerpc_store extends IsaPrimitive
{
  /**
   * Descriptor that registers the five operands by name with their types; byte_num is a 3-bit
   * unsigned value, so it can hold 0 to 7, although action stores only for 1, 2 and 4.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "powerpc_store", powerpc_store.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.WORD);
      addArgument("ra", R.INFO);
      addArgument("upd", TypeDefs.BIT);
      addArgument("byte_num", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args)
    {
      // Each operand is fetched by its registered name and cast to the class its type implies; an
      // argument of another class would raise ClassCastException here.
      final R rs = (R)getArgument("rs", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate upd = (Immediate)getArgument("upd", args);
      final Immediate byte_num = (Immediate)getArgument("byte_num", args);
      return new powerpc_store(rs, D, ra, upd, byte_num);
    }
  }

  /**
   * Single shared descriptor through which the model creates instances of this operation.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;
  public final Immediate upd;
  public final Immediate byte_num;

  public powerpc_store(
      final R rs,
      final Immediate D,
      final R ra,
      final Immediate upd,
      final Immediate byte_num)
  {
    this.rs = rs;
    this.D = D;
    this.ra = ra;
    this.upd = upd;
    this.byte_num = byte_num;

    // Registers the operands under the same names Info uses, alongside the public fields that
    // action reads.
    addArgument("rs", rs);
    addArgument("D", D);
    addArgument("ra", ra);
    addArgument("upd", upd);
    addArgument("byte_num", byte_num);
  }

  @Override
  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

        // An index of 0 in the base position means a literal zero base rather than that register's
        // contents, so the effective address is just D; the same test later suppresses the update
        // of ra.
        if ((ra.i.access().load().equals(Data.valueOf(Type.CARD(5),(0))))) 
        {
          vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 0));
        }
        else 
        {
          vars.temp.access().store(ra.access(pe, vars).load());
        }
        // temp1 holds the full effective address and must survive to the end, because the update
        // step copies it into ra.
        vars.temp1.access().store(((vars.temp.access().load()).add(D.access().load())));
        // Shifting right by 3 turns the byte address into a doubleword index into MEM; for
        // example, effective address 19 gives index 2.
        vars.temp_address.access().store(Data.coerce(TypeDefs.POWERPC_ADDRESS, vars.temp1.access().
            load().shiftRight(Data.valueOf(TypeDefs.WORD, 3))));
        // The low three bits are the byte lane inside that doubleword; for address 19 this is lane
        // 3.
        vars.temp_lo_index.access().bitField(2,0).store(vars.temp1.access().bitField(2,0).load());
        // The whole doubleword is read first so that bytes not being stored keep their values when
        // it is written back.
        vars.temp64.access().store(pe.MEM.access(vars.temp_address.access().load()).load());
        // Single-byte store: one byte never crosses a doubleword, so one read-modify-write
        // suffices for any lane.
        if ((byte_num.access().load().equals(Data.valueOf(Type.CARD(3),(1)))))
        {
          // Lane k occupies bits 8k+7 down to 8k; with lane 3, the low byte of rs lands in bits
          // 31..24.
          vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(7)).
              add(Data.valueOf(Type.CARD(6),(8)).
              multiply(Data.zeroExtend(Type.CARD(6),
              vars.temp_lo_index.access().load()))),Data.valueOf(Type.CARD(6),(0)).
              add(Data.valueOf(Type.CARD(6),(8)).
              multiply(Data.zeroExtend(Type.CARD(6),vars.temp_lo_index.access().load())))).
              store(rs.access(pe, vars).bitField(7,0).load());
          pe.MEM.access(vars.temp_address.access().load()).store(vars.temp64.access().load());
        }
        else if ((byte_num.access().load().equals(Data.valueOf(Type.CARD(3),(2))))) 
        {
          // A halfword starting in lane 7 would need bits 71..64, past the end of the doubleword,
          // so it is split: the low byte goes to lane 7 here and the high byte to lane 0 of the
          // next doubleword.
          if ((vars.temp_lo_index.access().load().equals(Data.valueOf(Type.CARD(3),(7)))))
          {
            vars.temp64.access().bitField(63,56).store(rs.access(pe, vars).bitField(7,0).load());
            pe.MEM.access(vars.temp_address.access().load()).store(vars.temp64.access().load());
            // The next doubleword, at index temp_address + 1, is loaded separately into temp64_0
            // so that its other seven bytes are preserved.
            vars.temp64_0.access().store(pe.MEM.access((vars.temp_address.access().load()).
                add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).load());
            vars.temp64_0.access().bitField(7,0).store(rs.access(pe, vars).bitField(15,8).load());
            pe.MEM.access(vars.temp_address.access().load().add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).
                store(vars.temp64_0.access().load());
          }
          else 
          {
              // Starts in lanes 0 to 6 keep both bytes in one doubleword: the low byte of rs goes
              // to lane k and the high byte to lane k+1; for example, lane 2 gives bits 23..16 and
              // 31..24.
              vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(7)).
                 add(Data.valueOf(Type.CARD(6),(8)).
                 multiply(Data.zeroExtend(Type.CARD(6),vars.temp_lo_index.access().load()))),
                 Data.valueOf(Type.CARD(6),(0)).
                 add(Data.valueOf(Type.CARD(6),(8)).
                 multiply(Data.zeroExtend(Type.CARD(6),vars.temp_lo_index.access().load())))).
                 store(rs.access(pe, vars).bitField(7,0).load());
              vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(15)).
                 add(Data.valueOf(Type.CARD(6),(8)).
                 multiply(Data.zeroExtend(Type.CARD(6),
                 vars.temp_lo_index.access().load()))),Data.valueOf(Type.CARD(6),(8)).
                 add(Data.valueOf(Type.CARD(6),(8)).
                 multiply(Data.zeroExtend(Type.CARD(6),vars.temp_lo_index.access().load())))).
                 store(rs.access(pe, vars).bitField(15,8).load());
            pe.MEM.access(vars.temp_address.access().load()).store(vars.temp64.access().load());
          }
        }
        else if ((byte_num.access().load().equals(Data.valueOf(Type.CARD(3),(4))))) 
             { 
               // A word starting in lane 5, 6 or 7 runs past bit 63, so those starts are split
               // between two doublewords; lane 4 still fits, since its word ends exactly at bit
               // 63.
               if ((vars.temp_lo_index.access().load().compareTo(Data.valueOf(Type.CARD(3),(4))) > 0))
               {
                 // Start in lane 5: bytes 0 to 2 of rs fill lanes 5 to 7, and byte 3 goes to lane
                 // 0 of the next doubleword.
                 if ((vars.temp_lo_index.access().load().equals(Data.valueOf(Type.CARD(3),(5)))))
                   {
                     vars.temp64.access().bitField(47,40).store(rs.access(pe, vars).bitField(7,0).load());
                     vars.temp64.access().bitField(55,48).store(rs.access(pe, vars).bitField(15,8).load());
                     vars.temp64.access().bitField(63,56).store(rs.access(pe, vars).bitField(23,16).load());
                     pe.MEM.access(vars.temp_address.access().load()).store(vars.temp64.access().load());
                     vars.temp64_0.access().store(pe.MEM.access((vars.temp_address.access().load()).
                                                  add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).load());
                     vars.temp64_0.access().bitField(7,0).store(rs.access(pe, vars).bitField(31,24).load());
                     pe.MEM.access(vars.temp_address.access().load().
                                   add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).
                                   store(vars.temp64_0.access().load());
                   }
                 else if ((vars.temp_lo_index.access().load().equals(Data.valueOf(Type.CARD(3),(6))))) 
                      {
                        // Start in lane 6: two bytes go in each doubleword, lanes 6 and 7 here and
                        // lanes 0 and 1 of the next.
                        vars.temp64.access().bitField(55,48).store(rs.access(pe, vars).bitField(7,0).load());
                        vars.temp64.access().bitField(63,56).store(rs.access(pe, vars).bitField(15,8).load());
                        pe.MEM.access(vars.temp_address.access().load()).store(vars.temp64.access().load());
                        vars.temp64_0.access().store(pe.MEM.access((vars.temp_address.access().load())
                                                      .add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).load());
                        vars.temp64_0.access().bitField(7,0).store(rs.access(pe, vars).bitField(23,16).load());
                        vars.temp64_0.access().bitField(15,8).store(rs.access(pe, vars).bitField(31,24).load());
                        pe.MEM.access((vars.temp_address.access().load()).
                            add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).
                            store(vars.temp64_0.access().load());
                      }
                      else if ((vars.temp_lo_index.access().load().equals(Data.valueOf(Type.CARD(3),(7)))))
                           {
                              // Start in lane 7: only byte 0 fits here; bytes 1 to 3 fill lanes 0
                              // to 2 of the next doubleword.
                              vars.temp64.access().bitField(63,56).
                                                             store(rs.access(pe, vars).bitField(7,0).load());
                              pe.MEM.access(vars.temp_address.access().load()).
                                                             store(vars.temp64.access().load());
                              vars.temp64_0.access().
                                   store(pe.MEM.access((vars.temp_address.access().load()).
                                                        add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).load());
                              vars.temp64_0.access().bitField(7,0).
                                                             store(rs.access(pe, vars).bitField(15,8).load());
                              vars.temp64_0.access().bitField(15,8).
                                                             store(rs.access(pe, vars).bitField(23,16).load());
                              vars.temp64_0.access().bitField(23,16).
                                                             store(rs.access(pe, vars).bitField(31,24).load());
                              pe.MEM.access(vars.temp_address.access().load().
                                            add(Data.valueOf(TypeDefs.POWERPC_ADDRESS,(1)))).
                                                             store(vars.temp64_0.access().load());
                            }
                }
                else
                {
                  // The whole word fits in one doubleword: rs bytes 0 to 3 go to lanes k to k+3;
                  // for example, lane 4 gives bits 39..32 up to 63..56.
                  vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(7)).add(
                                                Data.valueOf(Type.CARD(6),(8)).multiply(
                                                Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load()))),
                                                Data.valueOf(Type.CARD(6),(0)).add(
                                                Data.valueOf(Type.CARD(6),(8)).
                                                multiply(Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load())))).
                                                store(rs.access(pe, vars).bitField(7,0).load());
                  vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(15)).add(
                                                Data.valueOf(Type.CARD(6),(8)).
                                                multiply(Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load()))),
                                                Data.valueOf(Type.CARD(6),(8)).add(
                                                Data.valueOf(Type.CARD(6),(8)).multiply(
                                                Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load())))).
                                                store(rs.access(pe, vars).
                                                bitField(15,8).load());
                  vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(23)).
                                                add(Data.valueOf(Type.CARD(6),(8)).
                                                multiply(Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load()))),
                                                Data.valueOf(Type.CARD(6),(16)).
                                                add(Data.valueOf(Type.CARD(6),(8)).
                                                multiply(Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load())))).
                                                store(rs.access(pe, vars).bitField(23,16).load());
                  vars.temp64.access().bitField(Data.valueOf(Type.CARD(6),(31)).
                                                add(Data.valueOf(Type.CARD(6),(8)).
                                                multiply(Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load()))),
                                                Data.valueOf(Type.CARD(6),(24)).
                                                add(Data.valueOf(Type.CARD(6),(8)).
                                                multiply(Data.zeroExtend(Type.CARD(6),
                                                vars.temp_lo_index.access().load())))).
                                                store(rs.access(pe, vars).bitField(31,24).load());
                  pe.MEM.access(vars.temp_address.access().load()).
                                                store(vars.temp64.access().load());
                }
        }
        else
        {
          // Any other byte_num (0, 3, 5, 6 or 7) writes no memory and only emits a trace message;
          // execution still falls through to the update step.
          Execution.trace("powerpc_load: wrong type of 'byte_num'");
        }
        // Update form: when upd is 1 and ra's index is not 0, ra receives the effective address.
        // This runs after the memory writes and for every byte_num, including those that only
        // trace.
        if ((upd.access().load().equals(Data.valueOf(TypeDefs.BIT,(1)))) && 
             !((ra.i.access().load().equals(Data.valueOf(Type.CARD(5),(0)))))) 
           ra.access(pe, vars).store(vars.temp1.access().load());
  }

  /**
   * Nothing is prepared before action; every temporary the store uses is written inside action
   * itself.
   */
  @Override
  public void init(
      final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(
      final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
