/*
 * Models a left shift by a constant amount: rt is shifted left by the immediate sa and stored into
 * rd. Info makes a bare sll and its "#root" shortcut, Info_instruction, makes one inside an
 * instruction, both declaring sa with Type.CARD(5). The object prints its assembly text, produces
 * its encoding, or performs the shift on a processor state.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class sll extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          sll.class,
          "sll",
          new ArgumentDecls()
            .add("rd", REG.INFO)
            .add("rt", REG.INFO)
            .add("sa", Type.CARD(5)),
            new Operation.Shortcuts()
              .addShortcut(new Info_instruction(), "#root")
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rt = (REG) getArgument("rt", args);
      // Casting through Object compiles whatever the static relation of Primitive and Immediate;
      // the value must still be an Immediate at run time.
      final Immediate sa = (Immediate) (Object) getArgument("sa", args);

      return new sll(rd, rt, sa);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "sll",
          new ArgumentDecls()
            .add("rd", REG.INFO)
            .add("rt", REG.INFO)
            .add("sa", Type.CARD(5))
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rt = (REG) getArgument("rt", args);
      final Immediate sa = (Immediate) (Object) getArgument("sa", args);

      return new instruction(new sll(rd, rt, sa));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rt;
  public final Immediate sa;

  public sll(final REG rd, final REG rt, final Immediate sa) {
    assert REG.INFO.isSupported(rd);
    assert REG.INFO.isSupported(rt);
    // Under enabled assertions, a shift amount of any type other than Type.CARD(5) is rejected
    // here.
    assert Type.CARD(5).equals(sa.getType());

    this.rd = rd;
    this.rt = rt;
    this.sa = sa;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    // sa is printed in decimal, not in the hex used for the immediates of ori and slti.
    return (String.format("sll %s, %s, %d", rd.syntax(peState), rt.syntax(peState), sa.access(pe).load().bigIntegerValue()));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // No rs field exists: eleven literal zeros lead, then rt, rd and sa, then six literal zeros.
    return (String.format("00000000000%s%s%s000000", rt.image(peState), rd.image(peState), sa.access(pe).load().toString()));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Example: rt holding 0x3 with sa of 4 stores 0x30 into rd.
    rd.access(pe).store(rt.access(pe).load().shiftLeft(sa.access(pe).load()));
  }
}
