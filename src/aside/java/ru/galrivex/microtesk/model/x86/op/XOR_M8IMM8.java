/*
 * Models an 8-bit XOR of a memory byte at a segment-relative offset with an 8-bit immediate,
 * storing the result back to that byte. Info builds instances from named arguments. action sets
 * pe.base from the segment, runs xor_proc_byte on the byte and the immediate, then copies
 * pe.tmpb_res back to memory before running the offset operand's own action.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class XOR_M8IMM8 extends Operation {

  public static final IInfo INFO = new Info();

  private static final class Info extends InfoAndRule {
    Info() {
      super(XOR_M8IMM8.class, "XOR_M8IMM8",
                new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", IMM8.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // A map entry of the wrong type makes these casts throw ClassCastException.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      final IMM8 op2 = (IMM8) getArgument("op2", args);

      return new XOR_M8IMM8(seg_ovrd, op1, op2);
    }
  }

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final IMM8 op2;

  public XOR_M8IMM8(final RSEG16 seg_ovrd, final AddressingMode op1, final IMM8 op2) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert IMM8.INFO.isSupported(op2);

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

    // Fixed bits sit between mod and rm, and the immediate's image comes last after the offset
    // image; mod and rm come from PE state and are not set here.
    return String.format("001%s11010000000%s110%s%s%s", seg_ovrd.image(peState), pe.mod.access().load().toString(), pe.rm.access().load().toString(), op1.image(peState), op2.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Base is the zero-extended segment shifted left by 4, so segment 0x0200 yields 0x2000.
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // Only one memory location is read, so this form touches a single byte at base+offset.
    new xor_proc_byte(new Immediate(pe.M.access(pe.base.access().load().add(op1.access(pe).load()))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.BYTE, 0)))).execute(pe);
    // Only bits 0 to 7 of pe.tmpb_res are written, and the offset is recomputed from op1 and
    // pe.base, which must be unchanged since the read.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.tmpb_res.access().bitField(0, 7).load());
    op1.execute(pe);
    // Adds to the running instr_size, keeping anything op1.execute or earlier steps added.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
