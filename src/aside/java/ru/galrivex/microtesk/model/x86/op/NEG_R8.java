/*
 * Models an 8-bit register NEG whose only argument is an R8. action hands the register value to
 * neg_proc_byte and stores bits 0 to 7 of pe.tmpb_res back into the register. syntax prints the
 * mnemonic with the register, and image prefixes a fixed bit pattern to the register's image. The
 * nested Info classes build plain or x86-wrapped instances from an argument map.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class NEG_R8 extends Operation {
  /**
   * Declares the single argument op1 as an R8. It also attaches Info_x86 as a "#root" shortcut,
   * which creates the same operation inside an x86 wrapper.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(NEG_R8.class,
            "NEG_R8",
            new ArgumentDecls()
              .add("op1", R8.INFO),
            new Shortcuts()
              .addShortcut(new Info_x86(),
                           new String[] {"#root"}));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // The value stored under "op1" must be an R8, or the cast throws ClassCastException.
      final R8 op1 = (R8) getArgument("op1", args);
      return new NEG_R8(op1);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class,
            "NEG_R8",
            new ArgumentDecls()
              .add("op1", R8.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      return new x86(new NEG_R8(op1));
    }
  }

  /**
    * INFO is the Info object associated with the given operation.
    */
  public static final IInfo INFO = new Info();

  /**
    * op1 is an argument
    */
  public final R8 op1;

  /**
   * The Constructor saves the operation parameters (arguments) and performs parameter validation.
   *
   * @param op1 is a R8.INFO item
   */
  public NEG_R8(
      final R8 op1
      )
  {
    // Evaluated only with assertions enabled; with them off, any R8 reaches the field.
    assert R8.INFO.isSupported(op1);

    this.op1 = op1;
  }

  /**
   * Generates syntax of the operation.
   */
  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return String.format("NEG %s",
                         op1.syntax(peState));
  }

  /**
   * Generates image of the operation.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    return String.format("1111011011011%s",
                         op1.image(peState));
  }

  /**
   * Performs specific intruction-related actions on the processor.
   */
  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Adds an 8-bit unsigned zero, so the operand value is passed on unchanged as an Immediate to
    // neg_proc_byte, which executes immediately.
    new neg_proc_byte(new Immediate(op1.access(pe).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe);
    // This must follow the procedure call: the register takes the low byte of tmpb_res as it
    // stands after that call.
    op1.access(pe).store(pe.tmpb_res.access().bitField(0,7).load());
    // Each execution adds 2 to pe.instr_size, whatever register is used.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
};
