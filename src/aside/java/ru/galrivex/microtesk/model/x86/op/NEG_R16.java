/*
 * Models a 16-bit register NEG for the x86 model, with GPR16 as its only argument. Info builds
 * instances from an argument map, syntax and image render assembly text and a bit string, and
 * action changes processor state. action passes the register value to neg_proc_word, writes the
 * low 16 bits of pe.tmpw_res back into the register, then advances pe.instr_size by 2.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;

public final class NEG_R16 extends Operation {
  /**
   * Registers the operation as NEG_R16 with one argument op1. It links Info_x86 as a shortcut
   * under "#root", so the same arguments can also produce an x86-wrapped instance.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(NEG_R16.class,
            "NEG_R16",
            new ArgumentDecls()
              .add("op1", GPR16.INFO),
            new Shortcuts()
              .addShortcut(new Info_x86(),
                           new String[] {"#root"}));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // A map entry under "op1" that is not a GPR16 fails this cast with ClassCastException.
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      return new NEG_R16(op1);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class,
            "NEG_R16",
            new ArgumentDecls()
              .add("op1", GPR16.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      // Takes the same arguments as Info.create, but wraps the new operation in x86 before
      // returning it.
      return new x86(new NEG_R16(op1));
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
  public NEG_R16(
      final GPR16 op1
      )
  {
    // This check runs only when Java assertions are enabled; otherwise the register is stored
    // unchecked.
    assert GPR16.INFO.isSupported(op1);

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

    // The fixed bit pattern comes first and the register's own image is appended directly after
    // it, with no separator.
    return String.format("1111011111011%s",
                         op1.image(peState));
  }

  /**
   * Performs specific intruction-related actions on the processor.
   */
  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Adding a WORD-typed zero leaves the value numerically unchanged. The sum is wrapped as an
    // Immediate and handed to neg_proc_word, which runs at once against pe.
    new neg_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // tmpw_res is read only after the procedure has executed, so the register receives bits 0 to
    // 15 of whatever it holds at that point.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0,15).load());
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
};
