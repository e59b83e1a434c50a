/*
 * Models a 16-bit NOT on memory addressed by a segment register and an offset. action computes a
 * base from the segment, inverts the two consecutive memory cells at base plus offset, executes
 * the offset operand, then adds 3 to pe.instr_size. syntax prints "segment:offset". image joins a
 * fixed bit pattern with the segment image, the current pe.mod and pe.rm values and the offset
 * image.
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

public final class NOT_M16 extends Operation {
  /**
   * Declares two arguments, seg_ovrd as RSEG16 and op1 as MOFFS, and adds a "#root" shortcut to
   * Info_x86 for the x86-wrapped form.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(NOT_M16.class,
            "NOT_M16",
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
      // op1 is typed only as AddressingMode here; the constructor's MOFFS check is the sole
      // narrower test.
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      return new NOT_M16(seg_ovrd, op1);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class,
            "NOT_M16",
            new ArgumentDecls()
              .add("seg_ovrd", RSEG16.INFO)
              .add("op1", MOFFS.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      // Identical argument handling to Info.create, except the result is wrapped in x86.
      return new x86(new NOT_M16(seg_ovrd, op1));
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
  public NOT_M16(
      final RSEG16 seg_ovrd,
      final AddressingMode op1
      )
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    // Both checks run only with assertions enabled.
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

    // mod and rm are read from PE state rather than from the arguments, so repeated calls on one
    // instance can differ if that state changes between them.
    return String.format("001%s11011110111%s010%s%s",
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

    // The base is the segment value zero-extended to the address type and shifted left by 4; for
    // example, segment 0x1000 gives base 0x10000.
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // Inverts every bit of the cell at base plus offset. With base 0x10000 and offset 0x0010, that
    // cell is at address 0x10010.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.M.access(pe.base.access().load().add(op1.access(pe).load())).load().not());
    // Inverts the next cell, at address plus 1 (0x10011 in the example), so the two steps together
    // cover both halves of the 16-bit operand. Both steps read pe.base, which is why it is stored
    // first.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))).store(pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))).load().not());
    // op1 runs only after both writes, so nothing it changes can alter the addresses already used.
    op1.execute(pe);
    // This memory form adds 3 to pe.instr_size, where the register forms add 2.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
};
