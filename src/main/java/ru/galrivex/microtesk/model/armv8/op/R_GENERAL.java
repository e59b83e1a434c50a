/*
 * Performs a general-register memory access chosen by optype: 1 stores rt to memory, 0 loads into
 * rt with optional sign extension, and 2 issues a Prefetch. Other optype values access no memory
 * but still apply writeback. The base comes from rn, or from the stack pointer when rn's index is
 * 31. The offset is added before the access when postindex is 0, or afterwards when postindex is
 * 1. All intermediate values pass through the shared TempVars (address, data, wb_local,
 * wb_unknown, rt_unknown, end_of_instruction), which the helper operations called here also read
 * and write.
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

public final class R_GENERAL extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "R_GENERAL", R_GENERAL.class, null);

      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
      addArgument("d64", TypeDefs.BIT);
    }
  
    /**
     * Each argument is cast to its declared kind, Immediate for values and REG for rt and rn, so
     * the map must use the names and kinds added in the Info constructor.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate wb = (Immediate) getArgument("wb", args);
      final Immediate postindex = (Immediate) getArgument("postindex", args);
      final Immediate optype = (Immediate) getArgument("optype", args);
      final Immediate signed = (Immediate) getArgument("signed", args);
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate d64 = (Immediate) getArgument("d64", args);

      return new R_GENERAL(wb, postindex, optype, signed, rt, rn, offset, datasize, acctype, d64);
    }  
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate wb;
  public final Immediate postindex;
  public final Immediate optype;
  public final Immediate signed;
  public final REG rt;
  public final REG rn;
  public final Immediate offset;
  public final Immediate datasize;
  public final Immediate acctype;
  public final Immediate d64;

  public R_GENERAL(final Immediate wb, final Immediate postindex, final Immediate optype, 
                   final Immediate signed, final REG rt, final REG rn, final Immediate offset,
                   final Immediate datasize, final Immediate acctype, final Immediate d64) {
    modifier = Primitive.Modifier.INTERNAL;

    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt = rt;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    this.acctype = acctype;
    this.d64 = d64;

    addArgument("wb", wb);
    addArgument("postindex", postindex);
    addArgument("optype", optype);
    addArgument("signed", signed);
    addArgument("rt", rt);
    addArgument("rn", rn);
    addArgument("offset", offset);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
    addArgument("d64", d64);
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tv) {
    final PE arm = (PE) pe;
    final TempVars loc = (TempVars) tv;

    // wb_local is a working copy of wb, so the constraint handling below can cancel writeback
    // without changing the argument. The two unknown flags are reset so that values from an
    // earlier instruction cannot carry over.
    loc.wb_local.access().store(wb.access().load());
    loc.wb_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0));
    loc.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0));

    // A load with writeback whose base and target are the same register, other than index 31, is
    // constrained. ConstrainUnpredictable leaves its choice in loc.c, and the chain maps 10 to no
    // writeback, 1 to an unknown written-back address, 2 to UnallocatedEncoding and 3 to ending
    // the instruction.
    if (   optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))
        && wb.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        &&    rn.i.access().load().equals(rt.i.access().load())
        && !( rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ))
    {
      new ConstrainUnpredictable().execute(arm, loc);

      if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 10)))
        loc.wb_local.access().store(Data.valueOf(TypeDefs.BIT, 0));
      else if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1)))
        loc.wb_unknown.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2)))
        new UnallocatedEncoding().execute(arm, loc);
      else if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3)))
        loc.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    // The same overlap check is done for stores, but here the choices act on the stored data: 0
    // keeps rt's value, 1 marks it unknown so that zero is stored instead, and 2 and 3 act as they
    // do for loads.
    if (   optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 1))
        && wb.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        &&    rn.i.access().load().equals(rt.i.access().load())
        && !( rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ))
    {
      new ConstrainUnpredictable().execute(arm, loc);

      if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 0)))
        loc.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 0));
      else if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 1)))
        loc.rt_unknown.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 2)))
        new UnallocatedEncoding().execute(arm, loc);
      else if (loc.c.access().load().equals(Data.valueOf(TypeDefs.Constraint, 3)))
        loc.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    // When a constraint above has set end_of_instruction, the whole access is skipped. The flag is
    // cleared here so the next operation that uses these TempVars does not see it.
    if (loc.end_of_instruction.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      loc.end_of_instruction.access().store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      // Index 31 as the base selects the stack pointer, read through get_SP into current_SP. The
      // alignment check runs for every optype except prefetch (2).
      if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
        if (!optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 2))) {
          new CheckSPAlignment().execute(arm, loc);
        }

        new get_SP().execute(arm, loc); 
        loc.address.access().store(loc.current_SP.access().load());
      } else {
        loc.address.access().store(rn.access(arm, loc).load());
      }

      // Pre-index: with base 0x1000 and offset 8, the access uses 0x1008.
      if (postindex.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        loc.address.access().store(loc.address.access().load().add(offset.access().load()));

      // Stores take their data from rt: zero when rt_unknown is set, all 64 bits when d64 is 1,
      // and otherwise only bits 31..0 of loc.data are replaced.
      if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 1))) {
        if (loc.rt_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          loc.data.access().store(Data.valueOf(TypeDefs.DWORD, 0));
        } else if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          loc.data.access().store(rt.access(arm, loc).load());
        } else {
          loc.data.access().bitField(31, 0).store(rt.access(arm, loc).bitField(31, 0).load());
        }

        // The access size in bytes is datasize divided by 8, so a datasize of 32 gives 4.
        new MemStore(new Immediate( loc.address.access() ),
                     new Immediate( datasize.access().load().
                                    divide(Data.valueOf(TypeDefs.BYTE, 8)) ),
                     acctype,
                     new Immediate( loc.data.access() )).execute(arm, loc);
      } else if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0))) {
        new MemLoad(new Immediate( loc.address.access() ),
                    new Immediate( datasize.access().load().
                                   divide(Data.valueOf(TypeDefs.BYTE, 8)) ),
                    acctype,
                    new Immediate( Data.valueOf(TypeDefs.BIT, 0) ) )
            .execute(arm, loc);

        loc.data.access().store(loc.memLoadValue.access().load());

        // Sign extension covers only widths 8, 16 and 32. For example, a loaded byte 0x80 becomes
        // 0xFFFFFFFFFFFFFF80, and datasize 64 is left as loaded.
        if (signed.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
          if (datasize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 8)))
            loc.data.access().store(
              Data.signExtend(TypeDefs.DWORD, loc.data.access().bitField(7,0).load()));
          else if (datasize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 16)))
            loc.data.access().store(
              Data.signExtend(TypeDefs.DWORD, loc.data.access().bitField(15,0).load()));
          else if (datasize.access().load().equals(Data.valueOf(TypeDefs.BYTE, 32)))
            loc.data.access().store(
              Data.signExtend(TypeDefs.DWORD, loc.data.access().bitField(31,0).load()));

        // Index 31 as the target discards the loaded value. With d64 0, only the low 32 bits are
        // kept and zero-extended, so the sign-extended byte above is written as
        // 0x00000000FFFFFF80.
        if (!rt.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
          if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            rt.access(arm, loc).store( loc.data.access().load() );
          } else {
            rt.access(arm, loc).store( 
              Data.zeroExtend(TypeDefs.DWORD, loc.data.access().bitField(31,0).load()) );
          }
        }
      } else if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 2))) {
        // The prefetch code is the low five bits of rt's index, which matches Prefetch's 5-bit
        // prfop.
        new Prefetch(new Immediate( loc.address.access() ),
                     new Immediate( rt.i.access().bitField(4, 0) )).execute(arm, loc);
      }

      // Writeback: an unknown address is written as 0. Otherwise post-index adds the offset now,
      // so base 0x1000 with offset 8 accesses 0x1000 and writes back 0x1008, while pre-index
      // writes back the address already used. Index 31 writes through set_SP instead of the
      // register.
      if (loc.wb_local.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        if (loc.wb_unknown.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          loc.address.access().store(Data.valueOf(TypeDefs.DWORD, 0));
        } else if (postindex.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          loc.address.access().store(loc.address.access().load().add(offset.access().load()));
        }

        if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
          new set_SP(new Immediate( loc.address.access() )).execute(arm, loc);
        } else {
          rn.access(arm, loc).store( loc.address.access().load() );
        }
      }
    }
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }

  public void decode(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }
}
