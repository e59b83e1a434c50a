/*
 * Defines a TEST instruction that compares a byte in memory, found by a segment register and a
 * memory offset, with an 8-bit register. INFO creates the operation from named arguments, and its
 * root shortcut Info_x86 wraps it in x86. The action method first stores a segment base in the
 * PE's base field, then reads memory relative to that base, hands both bytes to test_proc_byte,
 * runs the offset mode, and advances instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class TEST_M8R8 extends Operation {
  /**
   * Declares seg_ovrd as a 16-bit segment register, op1 as a memory offset mode, and op2 as an
   * 8-bit register. The create methods read arguments under these keys.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(TEST_M8R8.class, "TEST_M8R8",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", R8.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
          );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final AddressingMode op1 = getArgument("op1", args);
      final R8 op2 = getArgument("op2", args);
      return new TEST_M8R8(seg_ovrd, op1, op2);
    }
  }

  /**
   * Creates the same operation, but wraps it in x86 for use through the root shortcut.
   */
  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "TEST_M8R8",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", R8.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final AddressingMode op1 = getArgument("op1", args);
      final R8 op2 = getArgument("op2", args);
      return new x86(new TEST_M8R8(seg_ovrd, op1, op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final R8 op2;

  /* RTL __construction__ */
  public TEST_M8R8(RSEG16 seg_ovrd, AddressingMode op1, R8 op2) {
    // When assertions are enabled, these checks stop construction if an argument does not match
    // the mode declared in Info.
    assert RSEG16.INFO.isSupported(seg_ovrd);
assert MOFFS.INFO.isSupported(op1);
assert R8.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState __peState) {
    PE __pe = (PE)__peState;
    return
        String.format("TEST %s:%s, %s"
        , this.seg_ovrd.syntax(__peState)
        , this.op1.syntax(__peState)
        , this.op2.syntax(__peState)
        );
  }

  @Override
  public String image(PEState __peState) {
    PE __pe = (PE)__peState;
    // Unlike the immediate form, this format puts op2's image between the mod and rm values read
    // from PE state, and puts op1's image last.
    return
        String.format("001%s11010000100%s%s%s%s"
        , this.seg_ovrd.image(__peState)
        , __pe.mod.access().load().toString()
        , this.op2.image(__peState)
        , __pe.rm.access().load().toString()
        , this.op1.image(__peState)
        );
  }

  public void action(PEState __peState) {
    PE __pe = (PE)__peState;
    // The base is the segment value, zero-extended to address width and shifted left by 4. For
    // example, segment 0x2000 gives 0x20000, and offset 0x0010 then addresses 0x20010.
    __pe.base.access().store(
        Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(__pe).load())
      .shiftLeft(
          Data.valueOf(TypeDefs.ADDR, 4)
      ));

    // Wraps the memory byte and the register value as immediates for test_proc_byte. Adding an
    // 8-bit zero leaves the register value unchanged, so 0x7F stays 0x7F.
    new test_proc_byte(
      new Immediate(__pe.M.access(
          (__pe.base.access().load().add(op1.access(__pe).load())))),
      new Immediate(op2.access(__pe).load().add(
          Data.valueOf(Type.CARD(8), 0)))
      ).execute(__pe);
    // op1 executes after its offset has been used to form the address.
    op1.execute(__pe);

    // This form adds 3 to instr_size rather than 4, so 10 becomes 13.
    __pe.instr_size.access().store(__pe.instr_size.access().load().add(
        Data.valueOf(TypeDefs.SIZE, 3)
        ));
  }
}
