/*
 * Models a paired load or store of two general registers. `action` computes an address from base
 * register rn (or the stack pointer when rn's index is 31) plus offset, then moves two elements of
 * datasize bits, at address and at address + datasize/8, and may write the updated address back to
 * the base. Before the access it checks three register-overlap cases, and `ConstrainUnpredictable`
 * chooses, through v.c, whether writeback is dropped, a value becomes zero, `UnallocatedEncoding`
 * runs, or the access is skipped. The steps pass state to each other only through fields of the
 * shared `TempVars`.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class PR_GENERAL extends IsaPrimitive {
  
  /**
   * Declares the eleven named arguments with their types, and builds a `PR_GENERAL` from an
   * argument map by fetching each name and casting it to `Immediate` or `REG`; an entry of another
   * type makes the cast throw `ClassCastException`.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "PR_GENERAL", PR_GENERAL.class, null);
      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
      addArgument("d64", TypeDefs.BIT);    
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate wb = (Immediate) getArgument("wb", args);
      final Immediate postindex = (Immediate) getArgument("postindex", args);
      final Immediate optype = (Immediate) getArgument("optype", args);
      final Immediate signed = (Immediate) getArgument("signed", args);
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate d64 = (Immediate) getArgument("d64", args);
      return new PR_GENERAL(wb, postindex, optype, signed, rt1, rt2, rn, offset, datasize, acctype, d64);
    }
  }

  /**
   * Single descriptor instance for this primitive; its `create` method is the map-based factory.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate wb;
  public final Immediate postindex;
  public final Immediate optype;
  public final Immediate signed;
  public final REG rt1;
  public final REG rt2;
  public final REG rn;
  public final Immediate offset;
  public final Immediate datasize;
  public final Immediate acctype;
  public final Immediate d64;

  public PR_GENERAL(final Immediate wb, final Immediate postindex, final Immediate optype,
                    final Immediate signed, final REG rt1, final REG rt2, final REG rn,
                    final Immediate offset, final Immediate datasize, final Immediate acctype,
                    final Immediate d64) {
    modifier = Primitive.Modifier.INTERNAL;

    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    this.acctype = acctype;
    this.d64 = d64;

    // Registers each argument under the same name, and in the same order, as the `Info`
    // declaration, so the two lists must be changed together.
    addArgument("wb", wb);
    addArgument("postindex", postindex);
    addArgument("optype", optype);
    addArgument("signed", signed);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
    addArgument("offset", offset);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
    addArgument("d64", d64);
  }

  @Override public void init(final TemporaryVariables tmpVars) {
    final PE pe = null;
    final TempVars v = (TempVars) tmpVars;
  }

  public void decode(final TemporaryVariables tmpVars) {
    final PE pe = null;
    final TempVars v = (TempVars) tmpVars;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tmpVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tmpVars;

    // wb_local is a working copy of wb, so the constraint handling below can cancel writeback
    // without touching the wb argument; wb_unknown and rt_unknown live in the shared `TempVars`
    // and are cleared here so flags from an earlier run do not carry over.
    v.wb_local.access().store(wb.access().load());
    v.wb_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0));
    v.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0));

    // Covers a load with writeback where either destination equals the base register and the base
    // index is not 31. `ConstrainUnpredictable` leaves its choice in v.c, and the values 10, 1, 2
    // and 3 in turn cancel writeback, make the written-back address zero, run
    // `UnallocatedEncoding`, or skip the access; any other value changes nothing.
    if ((optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))) && (wb.access().load()
        .equals(Data.valueOf(TypeDefs.BIT, 1))) && (rt1.i.access().load()
        .equals((rn.i.access().load())) || rt2.i.access().load()
        .equals((rn.i.access().load()))) && (!rn.i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 31)))) {
      (new ConstrainUnpredictable()).execute(pe, v);
      if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 10))) {
        v.wb_local.access().store(Data.valueOf(TypeDefs.BIT, 0));
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1))) {
        v.wb_unknown.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2))) {
        (new UnallocatedEncoding()).execute(pe, v);
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3))) {
        v.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
    }
    // Applies the same overlap test to a store. Constraint 0 leaves rt_unknown clear, 1 sets it so
    // the register equal to rn is stored as zero, and 2 and 3 act as in the load case.
    if ((optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 1))) && (wb.access().load()
        .equals(Data.valueOf(TypeDefs.BIT, 1))) && (rt1.i.access().load()
        .equals((rn.i.access().load())) || rt2.i.access().load()
        .equals((rn.i.access().load()))) && (!rn.i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 31)))) {
      (new ConstrainUnpredictable()).execute(pe, v);
      if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 0))) {
        v.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0));
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1))) {
        v.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2))) {
        (new UnallocatedEncoding()).execute(pe, v);
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3))) {
        v.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
    }
    // Covers a load whose two destinations are the same register. Constraint 1 makes both loaded
    // values zero, and 2 and 3 act as above. Because this check runs after the writeback check, a
    // load can end up with both rt_unknown and a writeback decision set.
    if ((optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))) && (rt1.i.access().load()
        .equals(rt2.i.access().load()))) {
      (new ConstrainUnpredictable()).execute(pe, v);
      if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1))) {
        v.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2))) {
        (new UnallocatedEncoding()).execute(pe, v);
      } else if (v.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3))) {
        v.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
    }

    // When any check above set end_of_instruction, the address calculation, the access and
    // writeback are all skipped. The flag is cleared first, so the next run using the same
    // `TempVars` starts unset.
    if (v.end_of_instruction.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      v.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      // Index 31 as a base means the stack pointer, whose alignment is checked before `get_SP`
      // fills v.current_SP.
      if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
        (new CheckSPAlignment()).execute(pe, v);
        (new get_SP()).execute(pe, v);
        v.address.access().store(v.current_SP.access().load());
      } else {
        v.address.access().store(rn.access(pe, v).load());
      }
      // With postindex 0 the offset is added before the access, so base 0x1000 with offset 16
      // accesses 0x1010 and 0x1010 + datasize/8. With postindex 1 the access uses the unmodified
      // base, and the offset is added only for writeback.
      if (postindex.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        v.address.access().store((v.address.access().load().add(offset.access().load())));
      }

      if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 1))) {
        // In a store, rt_unknown is set only by the store overlap check above, and only the
        // register that equals rn is replaced by zero.
        if (v.rt_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && rt1.i.access()
            .load().equals(rn.i.access().load())) {
          v.data.access().store(Data.valueOf(TypeDefs.DWORD, 0));
        } else if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          // With d64 set, the whole 64-bit register value goes into data.
          v.data.access().store(rt1.access(pe, v).load());
        } else {
          // In 32-bit form only bits 31..0 of data are written from rt1; `MemStore` then writes
          // datasize/8 bytes taken from data.
          v.data.access().bitField(31, 0).store(rt1.access(pe, v).bitField(31, 0).load());
        }
        
        if (v.rt_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && rt2.i.access()
            .load().equals(rn.i.access().load())) {
          v.data2.access().store(Data.valueOf(TypeDefs.DWORD, 0));
        } else if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          v.data2.access().store(rt2.access(pe, v).load());
        } else {
          v.data2.access().bitField(31, 0).store(rt2.access(pe, v).bitField(31, 0).load());
        }
        (new MemStore(new Immediate(v.address.access()), new Immediate(datasize.access().load()
            .divide(Data.valueOf(TypeDefs.BYTE, 8))), acctype,
            new Immediate(v.data.access()))).execute(pe, v);
        (new MemStore(
            new Immediate(v.address.access().load()
                .add(Data.zeroExtend(TypeDefs.DWORD, datasize.access().load()
                    .divide(Data.valueOf(TypeDefs.BYTE, 8))))), new Immediate(
            datasize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))), acctype,
            new Immediate(v.data2.access()))).execute(pe, v);
      } else if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))) {
        (new MemLoad(new Immediate(v.address.access()), new Immediate(datasize.access().load()
            .divide(Data.valueOf(TypeDefs.BYTE, 8))), acctype, new Immediate(
            Data.valueOf(TypeDefs.BIT, 0)))).execute(pe, v);
        // `MemLoad` leaves its result in v.memLoadValue, so the first value must be copied out
        // before the second `MemLoad` overwrites it. The second access is at address + datasize/8,
        // e.g. +4 for datasize 32 and +8 for datasize 64; the store path uses the same two
        // addresses.
        v.data.access().store(v.memLoadValue.access().load());
        (new MemLoad(
            new Immediate(v.address.access().load().add(
                Data.zeroExtend(TypeDefs.DWORD, datasize.access().load()
                    .divide(Data.valueOf(TypeDefs.BYTE, 8))))), new Immediate(
            datasize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))), acctype,
            new Immediate(Data.valueOf(TypeDefs.BIT, 0)))).execute(pe, v);
        v.data2.access().store(v.memLoadValue.access().load());
        // Both loaded values are replaced with zero only after both reads, so the memory accesses
        // still take place.
        if (v.rt_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          v.data.access().store(Data.valueOf(TypeDefs.DWORD, 0));
          v.data2.access().store(Data.valueOf(TypeDefs.DWORD, 0));
        }
        // signed sign-extends the low datasize bits of each value to 64 bits, e.g. datasize 8 with
        // low byte 0x80 gives 0xFFFFFFFFFFFFFF80; datasize 64, or any size not listed, leaves the
        // values as loaded.
        if (signed.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          if (datasize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 8))) {
            v.data.access().store(
                Data.signExtend(TypeDefs.DWORD, v.data.access().bitField(7, 0).load()));
            v.data2.access().store(
                Data.signExtend(TypeDefs.DWORD, v.data2.access().bitField(7, 0).load()));
          } else if (datasize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 16))) {
            v.data.access().store(
                Data.signExtend(TypeDefs.DWORD, v.data.access().bitField(15, 0).load()));
            v.data2.access().store(
                Data.signExtend(TypeDefs.DWORD, v.data2.access().bitField(15, 0).load()));
          } else if (datasize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 32))) {
            v.data.access().store(
                Data.signExtend(TypeDefs.DWORD, v.data.access().bitField(31, 0).load()));
            v.data2.access().store(
                Data.signExtend(TypeDefs.DWORD, v.data2.access().bitField(31, 0).load()));
          }
        }
        // d64 1 writes whole 64-bit registers, otherwise only bits 31..0 are written. rt1 is
        // written before rt2, so when both name the same register the rt2 value is what remains.
        if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          rt1.access(pe, v).store(v.data.access().load());
          rt2.access(pe, v).store(v.data2.access().load());
        } else {
          rt1.access(pe, v).bitField(31, 0).store(v.data.access().bitField(31, 0).load());
          rt2.access(pe, v).bitField(31, 0).store(v.data2.access().bitField(31, 0).load());
        }
      }
      // Writeback is tested on wb_local, so a constraint that cleared it skips this block.
      // wb_unknown writes back zero; in postindex form the offset is added here, e.g. base 0x1000
      // with offset -16 writes back 0x0FF0.
      if (v.wb_local.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        if (v.wb_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          v.address.access().store(Data.valueOf(TypeDefs.DWORD, 0));
        } else if (postindex.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          v.address.access().store((v.address.access().load().add(offset.access().load())));
        }
        // For index 31 the new address goes to the stack pointer through `set_SP` rather than
        // through rn.
        if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
          (new set_SP(new Immediate(v.address.access()))).execute(pe, v);
        } else {
          rn.access(pe, v).store(v.address.access().load());
        }
      }
    }
  }

}
