/*
 * Defines SUB_S, which stores fs minus ft into floating-point register fd. Info declares the three
 * F arguments and creates instances from named arguments; syntax and image give the text and
 * bit-string forms.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.vliw.mode.F;

public final class SUB_S extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(SUB_S.class, "SUB_S", false, new ArgumentDecls()
          .add("fd", ArgumentMode.OUT, F.INFO)
          .add("fs", ArgumentMode.IN, F.INFO)
          .add("ft", ArgumentMode.IN, F.INFO), false, false, false, false, false, 0);
    }

    @Override
    public Operation create(final Map<String, Object> args) {
      final F fd = getArgument("fd", args);
      final F fs = getArgument("fs", args);
      final F ft = getArgument("ft", args);
      return new SUB_S(fd, fs, ft);
    }
  }

  public static final IInfo INFO = new Info();
  private final F fd, fs, ft;

  public SUB_S(final F fd, final F fs, final F ft) {
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);
    assert F.INFO.isSupported(ft);
    this.fd = fd;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public String syntax() {
    return String.format("SUB_S %s, %s, %s", fd.syntax(), fs.syntax(), ft.syntax());
  }

  @Override
  public String image() {
    // The encoding puts ft first, then fs, then fd, between two fixed bit runs.
    return String.format("01000110000%s%s%s000001", ft.image(), fs.image(), fd.image());
  }

  public void action() {
    // Unlike SUB, nothing checks the result: the subtraction is done by the loaded data values and
    // stored directly, so no exception is raised here.
    fd.access().store(fs.access().load().subtract(ft.access().load()));
  }
}
