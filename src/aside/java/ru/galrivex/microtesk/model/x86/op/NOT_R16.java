/*
 * Models a 16-bit register NOT whose only argument is a GPR16. action replaces the register with
 * its bitwise complement and adds 2 to pe.instr_size. syntax prints the mnemonic and register, and
 * image appends the register image to a fixed bit pattern. Info and Info_x86 build plain or
 * x86-wrapped instances from an argument map.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;

public final class NOT_R16 extends Operation {
  /**
   * Declares op1 as GPR16 and links Info_x86 as the "#root" shortcut.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(NOT_R16.class,
            "NOT_R16",
            new ArgumentDecls()
              .add("op1", GPR16.INFO),
            new Shortcuts()
              .addShortcut(new Info_x86(),
                           new String[] {"#root"}));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      return new NOT_R16(op1);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class,
            "NOT_R16",
            new ArgumentDecls()
              .add("op1", GPR16.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      // Wraps the new operation in x86; otherwise identical to Info.create.
      return new x86(new NOT_R16(op1));
    }
  }

  /**
    * INFO is the Info object associated with the given operation.
    */
  public static final IInfo INFO = new Info();

  /**
    * op1 is an argument
    */
  public final GPR16 op1;

  /**
   * The Constructor saves the operation parameters (arguments) and performs parameter validation.
   *
   * @param op1 is a GPR16.INFO item
   */
  public NOT_R16(
      final GPR16 op1
      )
  {
    // Checked only when Java assertions are enabled.
    assert GPR16.INFO.isSupported(op1);

    this.op1 = op1;
  }

  /**
   * Generates syntax of the operation.
   */
  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return String.format("NOT %s",
                         op1.syntax(peState));
  }

  /**
   * Generates image of the operation.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // The register image is appended directly after the fixed pattern.
    return String.format("1111011111010%s",
                         op1.image(peState));
  }

  /**
   * Performs specific intruction-related actions on the processor.
   */
  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Every bit flips in place, so 0x00FF becomes 0xFF00 and 0x0000 becomes 0xFFFF; no flags or
    // temporaries are touched.
    op1.access(pe).store(op1.access(pe).load().not());
    // Adds 2 to pe.instr_size for each execution.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
};
