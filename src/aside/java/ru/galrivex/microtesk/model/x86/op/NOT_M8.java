/*
 * Models an 8-bit NOT on memory given by a segment register and an offset. action shifts the
 * zero-extended segment left by 4 into pe.base, inverts the single cell at base plus offset,
 * executes the offset operand, then adds 3 to pe.instr_size. syntax prints "segment:offset". image
 * combines a fixed pattern with the segment image, pe.mod, pe.rm and the offset image.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class NOT_M8 extends Operation {
  /**
   * Defines arguments seg_ovrd (RSEG16) and op1 (MOFFS), with a "#root" shortcut to Info_x86.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(NOT_M8.class,
            "NOT_M8",
            new ArgumentDecls()
              .add("seg_ovrd", RSEG16.INFO)
              .add("op1", MOFFS.INFO),
            new Shortcuts()
              .addShortcut(new Info_x86(),
                           new String[] {"#root"}));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      return new NOT_M8(seg_ovrd, op1);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class,
            "NOT_M8",
            new ArgumentDecls()
              .add("seg_ovrd", RSEG16.INFO)
              .add("op1", MOFFS.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      // Same as Info.create except that the operation is returned inside an x86 wrapper.
      return new x86(new NOT_M8(seg_ovrd, op1));
    }
  }

  /**
    * INFO is the Info object associated with the given operation.
    */
  public static final IInfo INFO = new Info();

  /**
    * seg_ovrd is an argument
    */
  public final RSEG16 seg_ovrd;

  /**
    * op1 is an argument
    */
  public final AddressingMode op1;

  /**
   * The Constructor saves the operation parameters (arguments) and performs parameter validation.
   *
   * @param seg_ovrd is a RSEG16.INFO item
   * @param op1 is a MOFFS.INFO item
   */
  public NOT_M8(
      final RSEG16 seg_ovrd,
      final AddressingMode op1
      )
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    // Only effective when assertions are enabled.
    assert MOFFS.INFO.isSupported(op1);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
  }

  /**
   * Generates syntax of the operation.
   */
  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return String.format("NOT %s:%s",
                         seg_ovrd.syntax(peState),
                         op1.syntax(peState));
  }

  /**
   * Generates image of the operation.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // The output depends on pe.mod and pe.rm at call time as well as on the arguments.
    return String.format("001%s11011110110%s010%s%s",
                         seg_ovrd.image(peState),
                         pe.mod.access().load().toString(),
                         pe.rm.access().load().toString(),
                         op1.image(peState));
  }

  /**
   * Performs specific intruction-related actions on the processor.
   */
  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // For example, segment 0x2000 becomes base 0x20000 once zero-extended and shifted left by 4
    // bits.
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // With base 0x20000 and offset 0x0004, the cell at 0x20004 is loaded, bitwise inverted and
    // written back. Only one cell changes, unlike the 16-bit form, which also inverts the next
    // cell.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.M.access(pe.base.access().load().add(op1.access(pe).load())).load().not());
    // Runs after the write, so the address above is already fixed before op1 executes.
    op1.execute(pe);
    // The memory form adds 3 to pe.instr_size.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
};
