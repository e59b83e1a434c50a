/*
 * Models a 16-bit XOR whose destination is a memory word at a segment-relative offset and whose
 * source is a 16-bit register. Info declares the three named arguments and builds an instance from
 * an argument map. syntax and image render assembler text and a bit string. action forms the
 * address from pe.base, runs xor_proc_word, and writes pe.tmpw_res back to the two bytes of that
 * word.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class XOR_M16R16 extends Operation {

  public static final IInfo INFO = new Info();

  private static final class Info extends InfoAndRule {
    Info() {
      super(XOR_M16R16.class, "XOR_M16R16",
                new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", GPR16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // Each argument is cast to its declared type, so a map entry of another type fails here with
      // ClassCastException.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      final GPR16 op2 = (GPR16) getArgument("op2", args);

      return new XOR_M16R16(seg_ovrd, op1, op2);
    }
  }

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final GPR16 op2;

  public XOR_M16R16(final RSEG16 seg_ovrd, final AddressingMode op1, final GPR16 op2) {
    // These checks run only when Java assertions are enabled; op1 is held as a plain
    // AddressingMode but must be one that MOFFS accepts.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return String.format("XOR %s:%s, %s", seg_ovrd.syntax(peState), op1.syntax(peState), op2.syntax(peState));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // A fixed bit prefix is followed by the operand images and by the mod and rm fields read from
    // PE state, which this class never sets, so they must already hold this instruction's values.
    return String.format("001%s11000110001%s%s%s%s", seg_ovrd.image(peState), pe.mod.access().load().toString(), op2.image(peState), pe.rm.access().load().toString(), op1.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // The segment value is zero-extended to address width and shifted left by 4: segment 0x1000
    // gives base 0x10000, so offset 0x0020 addresses 0x10020; pe.base is shared state and must be
    // stored before the reads below.
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // The word operand joins the bytes at base+offset and base+offset+1; after the procedure runs,
    // its result is taken from pe.tmpw_res.
    new xor_proc_word(new Immediate(Location.concat(new Location[] {pe.M.access(pe.base.access().load().add(op1.access(pe).load())), pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))})), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // The low byte goes to the lower address and the high byte to the next: result 0x1234 stores
    // 0x34 at base+offset and 0x12 at base+offset+1; the offset is reloaded each time, so op1 and
    // pe.base must not change in between.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.tmpw_res.access().bitField(0, 7).load());
    pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))).store(pe.tmpw_res.access().bitField(8, 15).load());
    // The operand's own action runs only after both bytes are written, so the address used above
    // is taken before anything it changes.
    op1.execute(pe);
    // instr_size is accumulated rather than assigned, so amounts already added, including any by
    // op1.execute, are kept.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
