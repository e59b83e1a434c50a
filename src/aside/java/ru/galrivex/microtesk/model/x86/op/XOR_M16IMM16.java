/*
 * Models XOR of a 16-bit immediate into the two-byte memory word at a segment-overridden offset.
 * Only one descriptor, Info, is registered, and it has no shortcut. The action sets pe.base and
 * passes the memory word and the immediate to xor_proc_word. It then writes pe.tmpw_res back byte
 * by byte, runs op1's own action and adds 5 to pe.instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class XOR_M16IMM16 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(
        XOR_M16IMM16.class,
        "XOR_M16IMM16",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", IMM16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new XOR_M16IMM16(seg_ovrd, op1, op2);
    }
  }

  public static final IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final IMM16 op2;

  public XOR_M16IMM16(final RSEG16 seg_ovrd, final AddressingMode op1, final IMM16 op2) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "XOR %s:%s, %s", 
      seg_ovrd.syntax(peState),
      op1 .syntax(peState),
      op2.syntax(peState)
    );
  }

  /**
   * mod and rm in the encoding come from the shared PE state, not from the arguments.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "001%s11010000001%s110%s%s%s",
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      pe.rm.access().load().toString(),
      op1.image(peState),
      op2.image(peState)
    );
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // The segment base is the zero-extended segment shifted left by 4, so 0x1000 becomes 0x10000.
    // It must be set first because every later step addresses memory as pe.base plus op1.
    pe.base.access().store((Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4))));
    // Both operands go in as Immediate wrappers: the concatenated bytes at base+op1 and
    // base+op1+1, and op2's value plus a zero WORD constant.
    new xor_proc_word(
        new Immediate(
        Location.concat(new Location[]{pe.M.access(pe.base.access().load().add(op1.access(pe).load())), pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))})
        ),
        new Immediate(
        op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))
        )
      ).execute(pe);
    // The result is read from pe.tmpw_res right after the call, so this depends on xor_proc_word
    // leaving it there. Bits 0..7 go to the lower address and bits 8..15 to the next, so 0xABCD
    // stores 0xCD and then 0xAB.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(
    pe.tmpw_res.access().bitField(0, 7).load()
    );
    pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))).store(
    pe.tmpw_res.access().bitField(8, 15).load()
    );
    // op1's own action runs only after the memory accesses that used its value.
    op1.execute(pe);
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 5)));
  }
}
