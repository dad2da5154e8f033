/*
 * Settings are gathered through chained setters, each returning this same builder, and build hands
 * the whole builder to FileLogPrinter. The base path comes only from the constructor. Any other
 * field that is never set stays null, and only the backup policy goes through a check before it is
 * kept.
 */
package vellaVia.deBracketExp.common.util;

import agefilter.AgeAcceptor;

import backup.FileRotator;

import filefilter.BackupPolicy;

import vellaVia.logging.core.format.LineFormatter;
import vellaVia.logging.core.printer.file.naming.FileNameGenerator;

/**
 * Configures the file printer FileLogPrinter: where it writes, how files are named, rotated and expired,
 * how lines look, and the package whose name seeds the line key.
 */
public class LogConfigBuilder {
    String basePath;
    FileNameGenerator nameGenerator;
    BackupPolicy backupPolicy;
    AgeAcceptor ageAcceptor;
    LineFormatter lineFormatter;
    String packageName;

    public LogConfigBuilder(String basePath) {
        this.basePath = basePath;
    }

    public LogConfigBuilder setNameGenerator(FileNameGenerator nameGenerator) {
        this.nameGenerator = nameGenerator;
        return this;
    }

    public LogConfigBuilder setBackupPolicy(BackupPolicy policy) {
        // The policy is passed to FileRotator.validate before it is stored, so if that call
        // throws, the earlier policy stays in place.
        FileRotator.validate(policy);
        this.backupPolicy = policy;
        return this;
    }

    public LogConfigBuilder setAgeAcceptor(AgeAcceptor acceptor) {
        this.ageAcceptor = acceptor;
        return this;
    }

    public LogConfigBuilder setLineFormatter(LineFormatter formatter) {
        this.lineFormatter = formatter;
        return this;
    }

    public LogConfigBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public FileLogPrinter build() {
        // Any field left unset reaches the printer as null, because build adds no defaults here.
        return new FileLogPrinter(this);
    }
}
