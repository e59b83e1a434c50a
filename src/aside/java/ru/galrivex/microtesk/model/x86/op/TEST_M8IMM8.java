/*
 * Builds and runs a TEST instruction that compares a byte in memory with an 8-bit immediate,
 * addressed through a segment register plus a memory offset. The nested Info is published as INFO
 * and creates this operation from named arguments. It also holds a root shortcut, Info_x86, which
 * wraps the same operation in an x86 instance. Once built, the operation renders assembly text
 * with syntax, builds a bit-string encoding with image, and changes processor state with action.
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

public final class TEST_M8IMM8 extends Operation {
  /**
   * Describes the three arguments by name and type: seg_ovrd is a 16-bit segment register, op1 is
   * a memory offset mode, and op2 is an 8-bit immediate. The create methods look up arguments
   * under these same keys.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(TEST_M8IMM8.class, "TEST_M8IMM8",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", IMM8.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
          );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final AddressingMode op1 = getArgument("op1", args);
      final IMM8 op2 = getArgument("op2", args);
      return new TEST_M8IMM8(seg_ovrd, op1, op2);
    }
  }

  /**
   * Declares the same arguments, but create returns the operation nested inside an x86 wrapper, so
   * it can be built straight from the root.
   */
  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "TEST_M8IMM8",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", IMM8.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final AddressingMode op1 = getArgument("op1", args);
      final IMM8 op2 = getArgument("op2", args);
      return new x86(new TEST_M8IMM8(seg_ovrd, op1, op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final IMM8 op2;

  /* RTL __construction__ */
  public TEST_M8IMM8(RSEG16 seg_ovrd, AddressingMode op1, IMM8 op2) {
    // These checks run only when Java assertions are on. They reject an argument whose mode is not
    // the one declared in Info.
    assert RSEG16.INFO.isSupported(seg_ovrd);
assert MOFFS.INFO.isSupported(op1);
assert IMM8.INFO.isSupported(op2);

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
    // Places fixed bit literals around the segment image, the op1 and op2 images, and the mod and
    // rm values. The mod and rm values are read from the current PE state, so the result depends
    // on what those fields hold when image is called.
    return
        String.format("001%s11011110110%s000%s%s%s"
        , this.seg_ovrd.image(__peState)
        , __pe.mod.access().load().toString()
        , __pe.rm.access().load().toString()
        , this.op1.image(__peState)
        , this.op2.image(__peState)
        );
  }

  public void action(PEState __peState) {
    PE __pe = (PE)__peState;
    // Computes the segment base by zero-extending the segment value to address width and shifting
    // it left by 4. For example, 0x1000 becomes 0x10000, and with op1 = 0x0020 the byte read below
    // is at 0x10020.
    __pe.base.access().store(
        Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(__pe).load())
      .shiftLeft(
          Data.valueOf(TypeDefs.ADDR, 4)
      ));

    // Sends the memory byte at base plus offset, and op2 plus zero (for example 0x5A stays 0x5A),
    // to test_proc_byte as immediates.
    new test_proc_byte(
      new Immediate(__pe.M.access(
          (__pe.base.access().load().add(op1.access(__pe).load())))),
      new Immediate(op2.access(__pe).load().add(
          Data.valueOf(TypeDefs.BYTE, 0)))
      ).execute(__pe);
    // Runs op1's own action only after the memory read above has used its offset.
    op1.execute(__pe);

    // Adds 4 to the instr_size counter, so 10 becomes 14.
    __pe.instr_size.access().store(__pe.instr_size.access().load().add(
        Data.valueOf(TypeDefs.SIZE, 4)
        ));
  }
}
